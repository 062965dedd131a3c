/*
 * Process-wide cache of ProductDetails keyed by product id, shared through one static instance;
 * adding details for an id already present replaces them, and looking up an unknown id returns
 * null.
 */
package com.evtaren.app.commons.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.HashMap;
import java.util.Map;

public class BillingProductDetails {
    public static final BillingProductDetails instance = new BillingProductDetails();
    public Map<String, ProductDetails> productDetailsById = new HashMap<>();

    public static BillingProductDetails get() {
        return instance;
    }

    public void addProductDetails(ProductDetails productDetails) {
        productDetailsById.put(productDetails.getProductId(), productDetails);
    }

    public ProductDetails getProductDetails(String productId) {
        return productDetailsById.get(productId);
    }
}

/*
 * Lets a component expose the BillingManager it owns to others.
 */
package com.evtaren.app.commons.billing;

public interface BillingProvider {
    BillingManager getBillingManager();
}

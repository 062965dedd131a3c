/*
 * Precomputed EventBus subscriber index. The static block fills one map from each subscriber class
 * to its handler method names and event types, covering OutletFragment, SgLotteryApp,
 * ChooseGameFragment and SgLotteryActivity. Because a static block runs before any use of the
 * class, the map is complete before getSubscriberInfo is first called. The method names here must
 * match real handler methods in those classes, or EventBus fails to resolve them when the class
 * registers.
 */
package com.evtaren.app.sglottery.event;

import com.evtaren.app.commons.event.NightModeChangeEvent;
import com.evtaren.app.commons.event.SelectDrawDateRequestEvent;
import com.evtaren.app.sglottery.SgLotteryActivity;
import com.evtaren.app.sglottery.SgLotteryApp;
import com.evtaren.app.sglottery.fragment.ChooseGameFragment;
import com.evtaren.app.sglottery.outlet.LocationChangedEvent;
import com.evtaren.app.sglottery.outlet.OutletClickedEvent;
import com.evtaren.app.sglottery.outlet.OutletFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {

    /**
     * Written only in the static block and read by getSubscriberInfo.
     */
    public static final HashMap<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        SubscriberMethodInfo[] outletFragmentMethods = new SubscriberMethodInfo[2];
        outletFragmentMethods[0] = new SubscriberMethodInfo("onEvent", OutletClickedEvent.class);
        outletFragmentMethods[1] = new SubscriberMethodInfo("onLocationChanged", LocationChangedEvent.class);
        // The true flag tells EventBus to also look at OutletFragment's superclass for subscriber
        // methods.
        SimpleSubscriberInfo outletFragmentInfo = new SimpleSubscriberInfo(OutletFragment.class, true, outletFragmentMethods);
        subscriberInfos.put(outletFragmentInfo.getSubscriberClass(), outletFragmentInfo);
        SubscriberMethodInfo[] appMethods = new SubscriberMethodInfo[1];
        // Routes SwipeToRefreshPrefEvent to SgLotteryApp.
        appMethods[0] = new SubscriberMethodInfo("onSwipeToRefreshPrefChanged", SwipeToRefreshPrefEvent.class);
        SimpleSubscriberInfo appInfo = new SimpleSubscriberInfo(SgLotteryApp.class, true, appMethods);
        subscriberInfos.put(appInfo.getSubscriberClass(), appInfo);
        SubscriberMethodInfo[] chooseGameFragmentMethods = new SubscriberMethodInfo[1];
        chooseGameFragmentMethods[0] = new SubscriberMethodInfo("newSubscriptionStatus", SubscriptionStatusEvent.class);
        SimpleSubscriberInfo chooseGameFragmentInfo = new SimpleSubscriberInfo(ChooseGameFragment.class, true, chooseGameFragmentMethods);
        subscriberInfos.put(chooseGameFragmentInfo.getSubscriberClass(), chooseGameFragmentInfo);
        SubscriberMethodInfo[] activityMethods = new SubscriberMethodInfo[3];
        // SgLotteryActivity handles three event types, including the NightModeChangeEvent that
        // NightModeToggler.toggle posts.
        activityMethods[0] = new SubscriberMethodInfo("handle", SelectDrawDateRequestEvent.class);
        activityMethods[1] = new SubscriberMethodInfo("onEvent", UnableToGetDataEvent.class);
        activityMethods[2] = new SubscriberMethodInfo("onNightModeChanged", NightModeChangeEvent.class);
        SimpleSubscriberInfo activityInfo = new SimpleSubscriberInfo(SgLotteryActivity.class, true, activityMethods);
        subscriberInfos.put(activityInfo.getSubscriberClass(), activityInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class cls) {
        // Classes absent from the map give null, which EventBus takes as no indexed entry for that
        // class.
        SubscriberInfo subscriberInfo = subscriberInfos.get(cls);
        if (subscriberInfo != null) {
            return subscriberInfo;
        }
        return null;
    }
}

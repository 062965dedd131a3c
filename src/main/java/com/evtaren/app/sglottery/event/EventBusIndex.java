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

/**
 * Prebuilt EventBus subscriber index. Method names and event types must match the subscriber
 * classes exactly, because EventBus looks them up from this table.
 */
public class EventBusIndex implements SubscriberInfoIndex {

    /**
     * Keyed by subscriber class. It is filled once, in the static block below.
     */
    public static final HashMap<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        SubscriberMethodInfo[] methodInfos = new SubscriberMethodInfo[2];
        // Two-argument method info uses the library defaults for thread mode, priority and
        // stickiness.
        methodInfos[0] = new SubscriberMethodInfo("onEvent", OutletClickedEvent.class);
        methodInfos[1] = new SubscriberMethodInfo("onLocationChanged", LocationChangedEvent.class);
        // true lets EventBus also check the superclasses of the subscriber.
        SimpleSubscriberInfo simpleSubscriberInfo = new SimpleSubscriberInfo(OutletFragment.class, true, methodInfos);
        subscriberInfos.put(simpleSubscriberInfo.getSubscriberClass(), simpleSubscriberInfo);
        SubscriberMethodInfo[] methodInfos2 = new SubscriberMethodInfo[1];
        methodInfos2[0] = new SubscriberMethodInfo("onSwipeToRefreshPrefChanged", SwipeToRefreshPrefEvent.class);
        SimpleSubscriberInfo simpleSubscriberInfo2 = new SimpleSubscriberInfo(SgLotteryApp.class, true, methodInfos2);
        subscriberInfos.put(simpleSubscriberInfo2.getSubscriberClass(), simpleSubscriberInfo2);
        SubscriberMethodInfo[] methodInfos3 = new SubscriberMethodInfo[1];
        methodInfos3[0] = new SubscriberMethodInfo("newSubscriptionStatus", SubscriptionStatusEvent.class);
        SimpleSubscriberInfo simpleSubscriberInfo3 = new SimpleSubscriberInfo(ChooseGameFragment.class, true, methodInfos3);
        subscriberInfos.put(simpleSubscriberInfo3.getSubscriberClass(), simpleSubscriberInfo3);
        SubscriberMethodInfo[] methodInfos4 = new SubscriberMethodInfo[3];
        methodInfos4[0] = new SubscriberMethodInfo("handle", SelectDrawDateRequestEvent.class);
        methodInfos4[1] = new SubscriberMethodInfo("onEvent", UnableToGetDataEvent.class);
        methodInfos4[2] = new SubscriberMethodInfo("onNightModeChanged", NightModeChangeEvent.class);
        SimpleSubscriberInfo simpleSubscriberInfo4 = new SimpleSubscriberInfo(SgLotteryActivity.class, true, methodInfos4);
        subscriberInfos.put(simpleSubscriberInfo4.getSubscriberClass(), simpleSubscriberInfo4);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class cls) {
        // A class missing from the map yields null, and EventBus then finds its subscriber methods
        // by reflection.
        SubscriberInfo subscriberInfo = subscriberInfos.get(cls);
        if (subscriberInfo != null) {
            return subscriberInfo;
        }
        return null;
    }
}

/*
 * Declares an empty class in this package, with no members.
 */
package com.evtaren.app.sglottery;

public class ChooseSubscriptionActivity {
}

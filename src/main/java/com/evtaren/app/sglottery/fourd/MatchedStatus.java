/*
 * Records how a displayed winning number matched the user's number.
 */
package com.evtaren.app.sglottery.fourd;

public enum MatchedStatus
{
  NO_MATCH,
  IBET,
  EXACT,
  RMATCH
}

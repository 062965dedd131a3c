/*
 * Holds one set of Toto numbers and turns lines of scanned text into such sets. add and remove
 * keep the list ascending and free of duplicates. from fills the list directly, so a freshly
 * parsed set keeps the order and repeats of its text until it is edited. The set travels between
 * the two activities as a Parcelable.
 */
package com.evtaren.app.sglottery.toto.bulk;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ParcelCreator;

public class UserTotoNumbers implements Parcelable {
  public List<Integer> numbers = new ArrayList<>();

  /**
   * Duplicates are refused with false. Otherwise the list is re-sorted, so adding 9 to [3, 17]
   * gives [3, 9, 17].
   */
  public boolean add(Integer number) {
    if (numbers.contains(number)) {
      return false;
    }
    boolean result = numbers.add(number);
    Collections.sort(numbers);
    return result;
  }

  public boolean remove(Integer number) {
    // number is an Integer, so this removes by value. Passing an int would pick remove(int) and
    // remove by index.
    boolean result = numbers.remove(number);
    Collections.sort(numbers);
    return result;
  }

  public boolean isNumberSelected(int num) {
    return numbers.contains(num);
  }

  @Override
  public String toString() {
    return "UserTotoNumbers{" +
        "numbers=" + this.numbers +
        '}';
  }

  /**
   * Blank lines are skipped without ending the current entry. A line starting with whitespace
   * gives an empty first token that from ignores but that still counts here, so " 1 2 3 4" has
   * five tokens and starts a new entry.
   */
  public static List<UserTotoNumbers> asList(String[] lines) {
    List<UserTotoNumbers> list = new ArrayList<>();
    UserTotoNumbers previousUser = null;
    for (String line : lines) {
      if (line.length() > 0) {
        String[] tokens = line.split("\\s+");
        // short lines are treated as a continuation of the previous entry
        if (tokens.length > 4 || previousUser == null) {
          previousUser = from(tokens);
          if (previousUser != null) {
            list.add(previousUser);
          }
        } else {
          UserTotoNumbers user = from(tokens);
          if (user != null) {
            for (Integer item : user.numbers) {
              previousUser.add(item);
            }
          }
        }
      }
    }
    return list;
  }

  /**
   * Only the last two characters of a token are parsed, so "A12" reads as 12 and "123" as 23.
   * Tokens that fail to parse are logged and skipped, and zero or negative values are dropped.
   * Tokens with nothing usable still yield an empty set, not null.
   */
  public static UserTotoNumbers from(String[] tokens) {
    if (tokens != null && tokens.length != 0) {
      UserTotoNumbers out = new UserTotoNumbers();
      for (String item : tokens) {
        String value = item.trim();
        if (value.length() > 2) {
          value = value.substring(value.length() - 2);
        }
        if (value.length() > 0) {
          try {
            int num = Integer.parseInt(value);
            if (num > 0) {
              out.numbers.add(num);
            }
          } catch (NumberFormatException e) {
            Log.i("UserTotoNumbers", "error", e);
          }
        }
      }
      return out;
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(this.numbers);
  }

  public UserTotoNumbers() {
  }

  public UserTotoNumbers(Parcel in) {
    this.numbers = new ArrayList<>();
    in.readList(this.numbers, Integer.class.getClassLoader());
  }

  public static final Parcelable.Creator<UserTotoNumbers> CREATOR =
      new ParcelCreator(12);

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserTotoNumbers that = (UserTotoNumbers) o;
    if (this.numbers != null) {
      // Lists compare in order, so [5, 1] and [1, 5] differ. Sets changed through add or remove
      // are sorted and therefore compare by content.
      return this.numbers.equals(that.numbers);
    } else {
      return that.numbers == null;
    }
  }

  @Override
  public int hashCode() {
    return numbers != null ? numbers.hashCode() : 0;
  }
}

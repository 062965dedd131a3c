/*
 * Holds one 4D draw result as an ORMLite-mapped row: the draw number as key, the draw date, three
 * top prize numbers, and ten starter and ten consolation numbers, each in its own named column.
 * setNumbers fills all twenty-three number fields from one ordered array, and toString prints
 * every field in that same order.
 */
package com.evtaren.app.sglottery.fourd;

import com.j256.ormlite.field.DatabaseField;
import com.evtaren.app.sglottery.core.LotteryResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FourDResult implements LotteryResult
{
  /**
   * id = true makes drawNum the primary key, so each draw number maps to a single row.
   */
  @DatabaseField(columnName = "drawNum", id = true)
  public int drawNum;
  @DatabaseField(columnName = "drawDate")
  public Date drawDate;
  /**
   * Numbers are kept as Strings, so leading zeros such as "0123" are kept in storage.
   */
  @DatabaseField(columnName = "first")
  public String first;
  @DatabaseField(columnName = "second")
  public String second;
  @DatabaseField(columnName = "third")
  public String third;
  /**
   * start1 through start10 take array positions 3 to 12 in setNumbers.
   */
  @DatabaseField(columnName = "start1")
  public String start1;
  @DatabaseField(columnName = "start2")
  public String start2;
  @DatabaseField(columnName = "start3")
  public String start3;
  @DatabaseField(columnName = "start4")
  public String start4;
  @DatabaseField(columnName = "start5")
  public String start5;
  @DatabaseField(columnName = "start6")
  public String start6;
  @DatabaseField(columnName = "start7")
  public String start7;
  @DatabaseField(columnName = "start8")
  public String start8;
  @DatabaseField(columnName = "start9")
  public String start9;
  @DatabaseField(columnName = "start10")
  public String start10;
  /**
   * consol1 through consol10 take array positions 13 to 22 in setNumbers.
   */
  @DatabaseField(columnName = "consol1")
  public String consol1;
  @DatabaseField(columnName = "consol2")
  public String consol2;
  @DatabaseField(columnName = "consol3")
  public String consol3;
  @DatabaseField(columnName = "consol4")
  public String consol4;
  @DatabaseField(columnName = "consol5")
  public String consol5;
  @DatabaseField(columnName = "consol6")
  public String consol6;
  @DatabaseField(columnName = "consol7")
  public String consol7;
  @DatabaseField(columnName = "consol8")
  public String consol8;
  @DatabaseField(columnName = "consol9")
  public String consol9;
  @DatabaseField(columnName = "consol10")
  public String consol10;

  // Ormlite needs us to have a default constructor
  public FourDResult()
  {
  }

  /**
   * Leaves all prize numbers null until setNumbers is called.
   */
  public FourDResult(int drawNum, Date drawDate)
  {
    this.drawNum = drawNum;
    this.drawDate = drawDate;
  }

  /**
   * Expects a fixed order: indices 0 to 2 for first, second and third, 3 to 12 for the starter
   * fields and 13 to 22 for the consolation fields; an array shorter than 23 throws
   * ArrayIndexOutOfBoundsException, and elements past index 22 are ignored.
   */
  public void setNumbers(String[] numbers)
  {
    first = numbers[0];
    second = numbers[1];
    third = numbers[2];
    start1 = numbers[3];
    start2 = numbers[4];
    start3 = numbers[5];
    start4 = numbers[6];
    start5 = numbers[7];
    start6 = numbers[8];
    start7 = numbers[9];
    start8 = numbers[10];
    start9 = numbers[11];
    start10 = numbers[12];
    consol1 = numbers[13];
    consol2 = numbers[14];
    consol3 = numbers[15];
    consol4 = numbers[16];
    consol5 = numbers[17];
    consol6 = numbers[18];
    consol7 = numbers[19];
    consol8 = numbers[20];
    consol9 = numbers[21];
    consol10 = numbers[22];
  }

  public Date getDrawDate()
  {
    return drawDate;
  }

  @Override
  public int getDrawNum()
  {
    return drawNum;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    // Locale.US keeps the month abbreviation in English whatever the device locale is.
    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    sb.append("drawNum=");
    sb.append(drawNum);
    sb.append(", date=");
    sb.append(sdf.format(drawDate));
    sb.append(", first=");
    sb.append(first);
    sb.append(", second=");
    sb.append(second);
    sb.append(", third=");
    sb.append(third);
    sb.append(", start1=");
    sb.append(start1);
    sb.append(", start2=");
    sb.append(start2);
    sb.append(", start3=");
    sb.append(start3);
    sb.append(", start4=");
    sb.append(start4);
    sb.append(", start5=");
    sb.append(start5);
    sb.append(", start6=");
    sb.append(start6);
    sb.append(", start7=");
    sb.append(start7);
    sb.append(", start8=");
    sb.append(start8);
    sb.append(", start9=");
    sb.append(start9);
    sb.append(", start10=");
    sb.append(start10);
    sb.append(", consol1=");
    sb.append(consol1);
    sb.append(", consol2=");
    sb.append(consol2);
    sb.append(", consol3=");
    sb.append(consol3);
    sb.append(", consol4=");
    sb.append(consol4);
    sb.append(", consol5=");
    sb.append(consol5);
    sb.append(", consol6=");
    sb.append(consol6);
    sb.append(", consol7=");
    sb.append(consol7);
    sb.append(", consol8=");
    sb.append(consol8);
    sb.append(", consol9=");
    sb.append(consol9);
    sb.append(", consol10=");
    sb.append(consol10);

    return sb.toString();
  }

  /**
   * Returns true regardless of which number fields are set.
   */
  @Override
  public boolean isComplete()
  {
    return true;
  }
}

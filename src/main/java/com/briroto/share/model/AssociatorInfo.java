/*
 * Gson-mapped holder for a user type code and the pay_begin_time and pay_end_time values.
 */
package com.briroto.share.model;

import com.google.gson.annotations.SerializedName;

public class AssociatorInfo {

  @SerializedName("user_type")
  public int userType;
  @SerializedName("pay_begin_time")
  public long payBeginTime;
  @SerializedName("pay_end_time")
  public long payEndTime;
}

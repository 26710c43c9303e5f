/*
 * Plain Serializable bundle of order, charge and user ids with a pay id and a pay status code.
 */
package com.briroto.share.model;

import java.io.Serializable;

public class UpdatePayStatusParams implements Serializable {
    /**
     * A fixed id keeps older serialized copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 6529685098267757690L;
    public String orderId;
    public String chargeId;
    public int userId;
    public int payId;
    public int payStatus;
}

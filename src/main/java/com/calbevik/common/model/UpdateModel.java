/*
 * Envelope whose data parses as one UpdateData object.
 */
package com.calbevik.common.model;

public class UpdateModel extends PublicData<UpdateData> {
}

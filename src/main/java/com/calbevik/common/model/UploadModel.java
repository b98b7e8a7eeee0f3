/*
 * Envelope whose data parses as one UploadData result.
 */
package com.calbevik.common.model;

public class UploadModel extends PublicData<UploadData> {
}

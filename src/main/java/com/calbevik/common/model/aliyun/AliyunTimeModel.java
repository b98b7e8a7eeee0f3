/*
 * Envelope whose data parses as a list of AliyunTime entries.
 */
package com.calbevik.common.model.aliyun;

import com.calbevik.common.model.PublicData;

import java.util.List;

public class AliyunTimeModel extends PublicData<List<AliyunTime>> {
}

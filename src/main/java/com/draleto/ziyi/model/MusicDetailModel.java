package com.draleto.ziyi.model;

import com.calbevik.common.model.PublicData;

import java.util.List;

/**
 * 歌曲列表接口的返回
 */
public class MusicDetailModel extends PublicData<List<MusicDetailData>> {
}

package com.calbevik.common.model.promote;

/**
 * 推广动作项
 */
public class PromoteAction {
}

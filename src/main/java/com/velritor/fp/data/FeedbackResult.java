package com.velritor.fp.data;

/**
 * Reply to a feedback post (install/feedback).
 */
public class FeedbackResult extends BaseOldBean {
}

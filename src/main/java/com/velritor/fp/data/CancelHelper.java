package com.velritor.fp.data;

/**
 * Reply to cancelling a helper pairing (admin/cp_cancel_req).
 */
public class CancelHelper extends BaseOldBean {
}

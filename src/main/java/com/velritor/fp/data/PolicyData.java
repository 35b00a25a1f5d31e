package com.velritor.fp.data;

import java.io.Serializable;

/**
 * One row of the policy list shown by PolicyAdapter.
 */
public class PolicyData implements Serializable {

    private static final long serialVersionUID = 1L;
}

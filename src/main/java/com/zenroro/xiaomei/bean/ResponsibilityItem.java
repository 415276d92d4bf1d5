package com.zenroro.xiaomei.bean;

import java.io.Serializable;

/**
 * A resume-option entry of JobResourceRespData; no field of it is read.
 */
public class ResponsibilityItem implements Serializable {
}

/*
 * Serializable pair of WorkIndexIconInfo settings, held in the findJob and waitJob fields.
 */
package com.zenroro.xiaomei.bean;

import java.io.Serializable;

public class WorkIndexIcon implements Serializable {
    public WorkIndexIconInfo findJob;
    public WorkIndexIconInfo waitJob;
}

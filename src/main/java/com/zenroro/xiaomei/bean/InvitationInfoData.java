/*
 * Invitation page payload: texts, count and code, plus nested Money, Invites, share text and Rules
 * objects.
 */
package com.zenroro.xiaomei.bean;

public class InvitationInfoData {
    public Money money;
    public String count;
    public String resume_id;
    public String tips;
    public String title;
    public String description;
    public String header;
    public Invites invites;
    
    public String code;
    public InvitationInfoShare share;
    public Rules rules;
}

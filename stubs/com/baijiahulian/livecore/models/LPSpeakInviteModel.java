// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.models;

/**
 * The teacher invites (1) or stops inviting (0) the student to speak.
 */
public class LPSpeakInviteModel {
    public int invite;
}

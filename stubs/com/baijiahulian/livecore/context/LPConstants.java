// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.context;

public class LPConstants {
    public static final int STATIC_PPT_SIZE = 1024;
    public static final String BASE_ANIM_PPT_URL = "https://api.cloud-video.example/web/animppt";

    public enum LPDeployType {
        Test(0), Beta(1), Product(2);
        private final int type;

        LPDeployType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPEndType {Android}

    public enum LPUserType {
        Student(0), Teacher(1), Assistant(2), Visitor(3);
        private final int type;

        LPUserType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum LPUserState {Online, Invisible}

    public enum LPLinkType {TCP, UDP}

    public enum LPMediaType {Audio, Video}

    public enum LPRoomType {Single, Multi}

    public enum LPResolutionType {LOW, HIGH}

    public enum VideoDefinition {LOW, HIGH}

    public enum LPPPTShowWay {SHOW_COVERED, SHOW_FULL_SCREEN}

    public enum ShapeType {Doodle, Rect, Arrow, Text, Point, Oval}
}

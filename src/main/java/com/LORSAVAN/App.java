package com.LORSAVAN;

import android.app.Application;

public class App extends Application {
    private static App app;
    private final Info info = new Info();
    private String gamePackageName;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static String getGamePackageName() {
        return app.gamePackageName;
    }

    public static void setGamePackageName(String gamePackageName) {
        app.gamePackageName = gamePackageName;
    }

    public static Info getInfo() {
        return app.info;
    }

    /** 会员信息：本项目没有会员服务器，这里是未付费的答复 */
    public static class Info {
        private boolean vip;

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public boolean isCard_switch() {
            return true;
        }

        public boolean isTask_switch() {
            return false;
        }
    }
}

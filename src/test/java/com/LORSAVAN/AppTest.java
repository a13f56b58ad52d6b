package com.LORSAVAN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.widget.*;

import com.LORSAVAN.ui.activity.*;
import com.LORSAVAN.ui.game.IgFragment;
import com.android.externalstorage.ExternalStorageProvider;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String HD = "com.tencent.tmgp.pubgmhd", IG = "com.tencent.ig", UAM = "com.tencent.mf.uam";
    private static final String USER_CUSTOM = "Config/Android/UserCustom.ini", ACTIVE_SAV = "SaveGames/Active.sav";
    private MainActivity activity;

    @Before
    public void start() {
        Robolectric.setupContentProvider(ExternalStorageProvider.class, "com.android.externalstorage.documents");
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        click(activity, id);
    }

    private static void clickGranted(Activity activity, int id, String packageName) {
        App.getInfo().setVip(true);
        click(activity, id);
        assertEquals("请点击下方蓝色按钮进行授权！", ShadowToast.getTextOfLatestToast());
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F" + packageName);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree));
        click(activity, id);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    private static File saved(String packageName, String file) {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/files/UE4Game/"
                + (packageName.equals(UAM) ? "UAGame/UAGame" : "ShadowTrackerExtra/ShadowTrackerExtra") + "/Saved/" + file);
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    private static void assertWritten(String asset, String packageName, String file) throws Exception {
        assertEquals(read(new File("src/main/assets", asset)), read(saved(packageName, file)));
    }

    @Test
    public void startsOnToolsAndSwitchesGames() {
        assertNull(App.getGamePackageName());
        tap(R.id.tab_ig);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main) instanceof IgFragment);
        assertEquals(IG, App.getGamePackageName());
        Object igButton = activity.findViewById(R.id.hi41);
        tap(R.id.tab_tool);
        tap(R.id.tv_tool_zun);
        tap(R.id.tab_ig);
        assertSame(igButton, activity.findViewById(R.id.hi41));
        Activity recreated = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertEquals(2, ((android.view.ViewGroup) recreated.findViewById(R.id.vp_tool_page)).getChildCount());
    }

    @Test
    public void toolTabsShowTheirPage() {
        tap(R.id.tv_tool_zun);
        TextView can = activity.findViewById(R.id.tv_tool_can), zun = activity.findViewById(R.id.tv_tool_zun);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.vp_tool_page)).getCurrentItem());
        assertEquals(0xFFFFCC80, can.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, zun.getCurrentTextColor());
    }

    @Test
    public void opensTheChosenGame() throws Exception {
        tap(R.id.cv_open_game);
        assertEquals("未选择游戏", ShadowToast.getTextOfLatestToast());
        tap(R.id.tab_uam);
        tap(R.id.tab_tool);
        tap(R.id.cv_open_game);
        assertEquals("未安装该游戏", ShadowToast.getTextOfLatestToast());
        ComponentName game = new ComponentName(UAM, UAM + ".Launcher");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        tap(R.id.cv_open_game);
        assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void hdPageAsksUnpaidForMembershipAndWritesForMembers() throws Exception {
        tap(R.id.tab_hd);
        tap(R.id.hi11);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        App.getInfo().setVip(true);
        tap(R.id.hi51);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        clickGranted(activity, R.id.hi12, HD);
        assertWritten("home/均衡120.txt", HD, USER_CUSTOM);
        tap(R.id.hi23);
        assertWritten("home/清晰.txt", HD, "Config/Android/EnjoyCJZC.ini");
        tap(R.id.hi61);
        assertWritten("tool/2", HD, ACTIVE_SAV);
    }

    @Test
    public void diyCodeWritesUserCustom() throws Exception {
        App.getInfo().setVip(true);
        tap(R.id.tab_hd);
        tap(R.id.hi62);
        Activity diy = Robolectric.buildActivity(DiyCodeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        click(diy, R.id.btn_apply);
        assertEquals("请输入代码", ShadowToast.getTextOfLatestToast());
        ((EditText) diy.findViewById(R.id.et_code)).setText("+CVars=r.Diy=1");
        clickGranted(diy, R.id.btn_apply, HD);
        assertEquals("+CVars=r.Diy=1", read(saved(HD, USER_CUSTOM)));
    }

    @Test
    public void igPageWritesItsFilesAndResetDeletesThem() throws Exception {
        tap(R.id.tab_ig);
        clickGranted(activity, R.id.hi43, IG);
        assertWritten("home/超高清60.txt", IG, USER_CUSTOM);
        tap(R.id.hi55);
        assertWritten("tool/7", IG, ACTIVE_SAV);
        tap(R.id.hi63);
        assertFalse(saved(IG, USER_CUSTOM).exists() || saved(IG, ACTIVE_SAV).exists());
    }

    @Test
    public void uamPageWritesItsUserCustom() throws Exception {
        tap(R.id.tab_uam);
        clickGranted(activity, R.id.hi72, UAM);
        assertWritten("uam/流畅+120.txt", UAM, USER_CUSTOM);
    }
}

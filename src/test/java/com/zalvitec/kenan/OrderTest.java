/*
 * Exercises pay, role reports and exit through Sprites' native entry points and checks the exact
 * text the channel logs. Pay is answered as unpaid or paid according to the stub's flag. Role
 * reports turn the game's type names into Duoyou's. The exit test blocks System.exit with a
 * security manager, so the process survives the confirm button.
 */
package com.zalvitec.kenan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.duoyou.gamesdk.openapi.DyApiImpl;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Pay, role report and exit. */
public class OrderTest extends GameTest {

    /**
     * The game-side order JSON: orderID is the game's own order id and productCost the amount,
     * here 990.
     */
    private static final String ORDER = "{\"userId\":\"u1\",\"roleId\":\"r1\",\"roleName\":\"Ann\",\"roleLevel\":\"12\","
            + "\"serverId\":\"s1\",\"serverName\":\"One\",\"orderID\":\"cp-1\",\"productId\":\"p6\","
            + "\"pName\":\"60 gems\",\"desc\":\"gems\",\"productCost\":\"990\"}";
    /**
     * \1 requires extra to equal gameOrderId, and \w+ matches the 32 hex digits that Game8USDK.pay
     * generates; fields the order lacks arrive as 0.
     */
    private static final Pattern PAY = Pattern.compile("pay \\{gameOrderId=(\\w+), amount=990, roleId=r1, "
            + "roleName=Ann, productId=p6, productIntro=60 gems, power=0, vip=0, turn=0, zoneId=s1, "
            + "zoneName=One, roleLevel=12, extra=\\1\\}");
    /**
     * The role fields every report shares; profession, gender and balance values the order lacks
     * arrive as the defaults shown.
     */
    private static final String ROLE = "zoneId=s1, zoneName=One, roleId=r1, roleName=Ann, professionId=0, "
            + "profession=无, gender=女, roleLevel=12, power=0, vip=0, turn=0, balanceId=0, balanceName=无, "
            + "balanceNum=0, extra=}";

    @Test
    public void payReachesDuoyouInCentsAndLuaGetsItsAnswer() {
        Sprites.SDK_Pay(61, ORDER);
        idle();
        // The first pay goes out unpaid and the second paid, so Lua gets code 2 on handle 61 and
        // code 1 on handle 62.
        DyApiImpl.getDyApi().setPaid(true);
        Sprites.SDK_Pay(62, ORDER);
        idle();

        List<String> duoyou = logs("DyApi");
        Matcher unpaid = PAY.matcher(duoyou.get(0));
        Matcher paid = PAY.matcher(duoyou.get(1));
        assertTrue(duoyou.get(0), unpaid.matches());
        assertTrue(duoyou.get(1), paid.matches());
        // Each pay gets a new order id, so the captured ids differ.
        assertNotEquals(unpaid.group(1), paid.group(1));
        assertTrue(logs("Lua").contains("call 61 2"));
        assertTrue(logs("Lua").contains("call 62 1"));
    }

    @Test
    public void payContentThatIsNotJsonReachesNobody() {
        // Content that is not JSON is dropped before it reaches Duoyou or gets an answer to Lua.
        Sprites.SDK_Pay(63, "not json");
        idle();
        assertTrue(logs("DyApi").isEmpty());
        assertTrue(logs("Lua").isEmpty());
    }

    @Test
    public void roleReportTypesReachDuoyou() throws Exception {
        // create, levelup and enter become createRole, levelUp and enterServer, logged in call
        // order. No idle is needed, because the reports are logged before SDK_setRoleData returns.
        Sprites.SDK_setRoleData("create", ORDER);
        Sprites.SDK_setRoleData("levelup", ORDER);
        Sprites.SDK_setRoleData("enter", ORDER);
        List<String> duoyou = logs("DyApi");
        assertEquals("uploadRoleInfo {type=createRole, " + ROLE, duoyou.get(0));
        assertEquals("uploadRoleInfo {type=levelUp, " + ROLE, duoyou.get(1));
        assertEquals("uploadRoleInfo {type=enterServer, " + ROLE, duoyou.get(2));
    }

    @Test
    public void exitPanelCancelKeepsGameAndConfirmReportsRoleAndExits() throws Exception {
        // The back key is consumed and opens the exit panel, and cancelling keeps the activity
        // running.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());

        Sprites.SDK_setRoleData("enter", ORDER);
        Sprites.SDK_exit();
        idle();
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        final int[] exitStatus = {-1};
        // Records the exit status and throws instead of exiting, so System.exit from the confirm
        // button cannot end the test JVM; the empty checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            panel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Reached only if confirming did not call System.exit.
            fail("the process did not exit");
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally, so later tests run without it.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // Confirming also reports exitServer with the role set earlier.
        assertTrue(logs("DyApi").contains("uploadRoleInfo {type=exitServer, " + ROLE));
    }
}

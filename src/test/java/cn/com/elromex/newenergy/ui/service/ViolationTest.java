/*
 * One Robolectric test of the violation lookup. It waits for the cities to load with Beijing
 * selected, whose rules show the engine-number field and hide the frame-number field. Each missing
 * field gets its own toast, a wrong engine number gets the server's error, and the right one opens
 * a list of two records. It then picks the third entry of the province dialog, Guangzhou, which
 * swaps in the frame-number field and whose query shows the "no records" toast.
 */
package cn.com.elromex.newenergy.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.violationQuery.ViolationListActivity;
import cn.com.elromex.newenergy.ui.service.violationQuery.ViolationQueryActivity;

import static org.junit.Assert.assertEquals;

/** The violation lookup with its city rules, checks and results. */
public class ViolationTest extends AppTestBase {


    /**
     * Clicks the row at position, used also as the row id, in the first list inside the latest
     * dialog, then idles so the click's work runs.
     */
    private static void pick(int position) {
        // A dialog with no ListView makes findList return null, and this line then throws
        // NullPointerException.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, position, position);
        idle();
    }

    /**
     * Searches depth first in child order and returns the first ListView found, or null.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void cityRulesShapeTheFormAndAQueryListsTheRecordsOrSaysThereAreNone() {
        signIn();
        ViolationQueryActivity a = start(ViolationQueryActivity.class, null);
        TextView city = a.findViewById(R.id.city_text);
        waitFor("the cities", () -> "北京".equals(city.getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_engineno).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.et_classno).getVisibility());

        click(a.findViewById(R.id.query_button));
        assertEquals("请输入车牌号后5位！", toast());
        type(a, R.id.et_lpn, "12345");
        click(a.findViewById(R.id.query_button));
        assertEquals("请输入发动机号！", toast());
        // 654321 is rejected by the backend and 123456 accepted below, so the first query
        // exercises the server error toast.
        type(a, R.id.et_engineno, "654321");
        click(a.findViewById(R.id.query_button));
        waitForToast("车辆信息有误，请核对发动机号或车架号");
        type(a, R.id.et_engineno, "123456");
        click(a.findViewById(R.id.query_button));
        // Robolectric does not launch started activities, so the list screen is built from the
        // captured intent.
        ViolationListActivity list = Robolectric.buildActivity(ViolationListActivity.class, waitForStarted(ViolationListActivity.class)).setup().get();
        ExpandableListView records = list.findViewById(R.id.elv_violation);
        // Two groups, one per violation record.
        assertEquals(2, records.getExpandableListAdapter().getGroupCount());
        View head = records.getExpandableListAdapter().getGroupView(0, false, null, records);
        assertEquals("车牌号:京A12345", ((TextView) head.findViewById(R.id.tv_violation_result_lpn)).getText().toString());
        assertEquals("未处理", ((TextView) head.findViewById(R.id.tv_violation_result_type)).getText().toString());

        click(a.findViewById(R.id.province_layout));
        // Position 2 is expected to select Guangzhou.
        pick(2);
        assertEquals("广州", city.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.et_engineno).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.et_classno).getVisibility());
        click(a.findViewById(R.id.query_button));
        assertEquals("请输入车架号！", toast());
        type(a, R.id.et_classno, "000000");
        click(a.findViewById(R.id.query_button));
        // The list screen is only created; with no records it toasts instead of showing rows.
        Robolectric.buildActivity(ViolationListActivity.class, waitForStarted(ViolationListActivity.class)).setup();
        assertEquals("暂无违法记录，请继续保持", toast());
    }
}

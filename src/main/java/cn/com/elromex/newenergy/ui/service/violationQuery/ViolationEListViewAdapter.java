/*
 * Feeds an ExpandableListView from two parallel lists: groups holds one header per violation, and
 * childs holds that group's detail rows at the same index. Group views show the plate, handled
 * status and time. Child views show the decision number, fine, points, place and act. Both view
 * methods inflate a layout only when no recycled view is given, and keep its TextViews in a holder
 * stored as the view tag. childs must have an entry for every group index, because each group
 * position is looked up in it.
 */
package cn.com.elromex.newenergy.ui.service.violationQuery;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ResultList;
import cn.com.elromex.newenergy.ui.service.violationQuery.entity.ViolationGroup;

import java.util.ArrayList;

public class ViolationEListViewAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	private ArrayList<ViolationGroup> groups = null;
	private ArrayList<ArrayList<ResultList>> childs = null;
	public ViolationEListViewAdapter(Context context, ArrayList<ViolationGroup> groups, ArrayList<ArrayList<ResultList>> childs){
		this.mContext = context;
		this.groups = groups;
		this.childs = childs;
	}
	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException if childs has fewer entries than groups.
		return childs.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, which matches hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		if (convertView == null){
			// With a null parent, the root layout's layout_* attributes are not applied to the
			// inflated view.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_violation_elistview, null);
			groupHolder = new GroupHolder();
			groupHolder.tvLpn = convertView.findViewById(R.id.tv_violation_result_lpn);
			groupHolder.tvHandle = convertView.findViewById(R.id.tv_violation_result_type);
			groupHolder.tvTime = convertView.findViewById(R.id.tv_violation_time);
			convertView.setTag(groupHolder);
		}else {
			groupHolder = (GroupHolder) convertView.getTag();
		}
		groupHolder.tvLpn.setText("车牌号:"+groups.get(groupPosition).getLpn());
		// "0" shows 未处理 in red and "1" shows 已处理 in green. Other values set nothing, so a recycled
		// view keeps its previous text and colour.
		if("0".equals(groups.get(groupPosition).getHandle())){
			groupHolder.tvHandle.setText("未处理");
			groupHolder.tvHandle.setTextColor(Color.RED);
		}else if("1".equals(groups.get(groupPosition).getHandle())){
			groupHolder.tvHandle.setText("已处理");
			groupHolder.tvHandle.setTextColor(Color.GREEN);
		}
		groupHolder.tvTime.setText("违章时间："+groups.get(groupPosition).getTime());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder childHolder;
		if (convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_violation_detail_child, null);
			childHolder = new ChildHolder();
			childHolder.tvArchiveno = convertView.findViewById(R.id.tv_violation_archiveno);
			childHolder.tvMoney = convertView.findViewById(R.id.tv_violation_money);
			childHolder.tvFen = convertView.findViewById(R.id.tv_violation_fen);
			childHolder.tvPlace = convertView.findViewById(R.id.tv_violation_place);
			childHolder.tvAct = convertView.findViewById(R.id.tv_violation_act);

			convertView.setTag(childHolder);
		}else {
			childHolder = (ChildHolder) convertView.getTag();
		}
		childHolder.tvArchiveno.setText("决定书编号："+childs.get(groupPosition).get(childPosition).getArchiveno());
		childHolder.tvMoney.setText("缴款金额："+childs.get(groupPosition).get(childPosition).getMoney());
		childHolder.tvFen.setText("扣分："+childs.get(groupPosition).get(childPosition).getFen());
		// City and area are joined with no separator.
		childHolder.tvPlace.setText("违法地点："+childs.get(groupPosition).get(childPosition).getWzcity()+childs.get(groupPosition).get(childPosition).getArea());
		childHolder.tvAct.setText("违法行为："+childs.get(groupPosition).get(childPosition).getAct());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child taps reach the activity's OnChildClickListener.
		return true;
	}

	/**
	 * Caches the row's TextViews, so a recycled view skips the findViewById lookups.
	 */
	class GroupHolder{
		TextView tvLpn;
		TextView tvHandle;
		TextView tvTime;
	}
	class ChildHolder{
		TextView tvArchiveno;
		TextView tvMoney;
		TextView tvFen;
		TextView tvPlace;
		TextView tvAct;
	}
}

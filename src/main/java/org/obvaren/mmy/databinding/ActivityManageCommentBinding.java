/*
 * Gives typed access to the fourteen identified views of the activity_manage_comment layout: a
 * toolbar with search and back icons, tabs, a type chooser, and a drawer holding a pager plus a
 * right-hand panel with two tag lists and reset and confirm buttons. Callers get an instance from
 * inflate or bind. Both paths end in the constructor, which maps the view tree once into a 15-slot
 * array and casts each slot into a field. The layout has no variables or observed fields, so
 * rebinding only clears a pending flag.
 */
package org.obvaren.mmy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ChangeSlideViewPager;
import com.custom.tagGroup.TagListView;

import org.obvaren.mmy.R;

public class ActivityManageCommentBinding extends ViewDataBinding {
    
	/**
	 * Null because the layout includes no other binding layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Keys are view ids and values are array slots from 1 to 14. Slot 0 is the root, so tabs,
	 * registered with 4, is read back as bindings[4] and cast to TabLayout.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.obvaren.mmy.R.id.toolbar, 1);
        sViewsWithIds.put(org.obvaren.mmy.R.id.img_search, 2);
        sViewsWithIds.put(org.obvaren.mmy.R.id.back, 3);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tabs, 4);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_choosetype, 5);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tv_choosetype, 6);
        sViewsWithIds.put(org.obvaren.mmy.R.id.drawerlayout, 7);
        sViewsWithIds.put(org.obvaren.mmy.R.id.viewpager, 8);
        sViewsWithIds.put(org.obvaren.mmy.R.id.lin_right, 9);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tagview_group, 10);
        sViewsWithIds.put(org.obvaren.mmy.R.id.tagview_sort, 11);
        sViewsWithIds.put(org.obvaren.mmy.R.id.rel_bottom, 12);
        sViewsWithIds.put(org.obvaren.mmy.R.id.reset, 13);
        sViewsWithIds.put(org.obvaren.mmy.R.id.confirm, 14);
    }
	@NonNull
	public final ImageView back;
	@NonNull
    public final Button confirm;
    @NonNull
    public final DrawerLayout drawerlayout;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final LinearLayout linChoosetype;
    @NonNull
    public final RelativeLayout linRight;
    /**
     * The root layout is private; callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relBottom;
    @NonNull
    public final Button reset;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TagListView tagviewGroup;
    @NonNull
    public final TagListView tagviewSort;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvChoosetype;
    @NonNull
    public final ChangeSlideViewPager viewpager;

	/**
	 * All ones at first, then set to 0x1 by the constructor's invalidateAll and to 0 by
	 * executeBindings. It is only touched while holding this object's lock.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;

	public ActivityManageCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View _root) {
		super(bindingComponent, _root, 0);
		// 15 slots are the root plus fourteen ids. A view whose type differs from its field, such
		// as a plain ViewPager at the viewpager id, makes its cast throw ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, _root, 15, sIncludes, sViewsWithIds);
		this.back = (ImageView) bindings[3];
		this.confirm = (Button) bindings[14];
		this.drawerlayout = (DrawerLayout) bindings[7];
		this.imgSearch = (ImageView) bindings[2];
		this.linChoosetype = (LinearLayout) bindings[5];
		this.linRight = (RelativeLayout) bindings[9];
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		// Removes the layout tag from the root once mapping no longer needs it.
		this.mboundView0.setTag(null);
		this.relBottom = (RelativeLayout) bindings[12];
		this.reset = (Button) bindings[13];
		this.tabs = (TabLayout) bindings[4];
		this.tagviewGroup = (TagListView) bindings[10];
		this.tagviewSort = (TagListView) bindings[11];
		this.toolbar = (Toolbar) bindings[1];
		this.tvChoosetype = (TextView) bindings[6];
		this.viewpager = (ChangeSlideViewPager) bindings[8];
		// Attaches this binding to the root so it can be looked up from the view later.
		setRootTag(_root);
		// The first rebind is scheduled here, so hasPendingBindings stays true until
		// executeBindings runs once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0x1 is used because there are no variables to give their own bits.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending; once executeBindings has cleared the flags this
			// returns false.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No variable ids exist for this layout, so every call reports false and changes nothing.
		boolean variableSet = false;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With zero observed fields, there is nothing whose change could request a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The snapshot and reset happen together under the lock, so a concurrent invalidateAll
			// sets its bit either before the reset, where it is consumed, or after it, where it
			// stays pending.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@NonNull
	public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the layout, creates the binding and returns it. The cast holds
		// because this layout maps to this class.
		return (ActivityManageCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_manage_comment, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityManageCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflated with no parent and not attached, then passed through bind for the tag check.
		return bind(inflater.inflate(R.layout.activity_manage_comment, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityManageCommentBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityManageCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Rejects any view not inflated from activity_manage_comment, including a null tag, with a
		// RuntimeException that names the tag found.
		if (!"layout/activity_manage_comment_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityManageCommentBinding(bindingComponent, view);
	}
}

/*
 * Binds the paged list of babies to rows of the item_baby layout, one BabyInfo per row. Each row's
 * click reports its position and item to an optional listener.
 */
package com.ixvimex.robot.household.v2.profile;

import android.arch.paging.PagedListAdapter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvimex.robot.household.R;
import com.ixvimex.robot.household.databinding.ItemBabyBinding;
import com.ixvimex.robot.household.entity.BabyInfo;
import com.ixvimex.robot.household.v2.OnItemClickListener;

public class ProfileBabyAdapter extends PagedListAdapter<BabyInfo, ProfileBabyAdapter.ProfileBabyViewHolder> {

  /**
   * Rows count as the same item when their baby_id values match. Contents are never reported
   * equal, so every matched row is rebound whenever a new list is submitted.
   */
  private static DiffUtil.ItemCallback<BabyInfo> diffCallback = new DiffUtil.ItemCallback<BabyInfo>() {
    @Override
    public boolean areItemsTheSame(BabyInfo oldItem, BabyInfo newItem) {
      return oldItem.getBaby_id() == newItem.getBaby_id();
    }

    @Override
    public boolean areContentsTheSame(BabyInfo oldItem, BabyInfo newItem) {
      return false;
    }
  };


  private OnItemClickListener<BabyInfo> onItemClickListener;

  protected ProfileBabyAdapter() {
    super(diffCallback);
  }

  @NonNull
  @Override
  public ProfileBabyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_baby, parent, false);
    // The holder gets its binding back from this root view.
    return new ProfileBabyViewHolder(binding.getRoot());
  }

  @Override
  public void onBindViewHolder(@NonNull ProfileBabyViewHolder holder, int position) {
    final BabyInfo item = getItem(position);

    // The position is captured at bind time, so a click reports that value, not the position at
    // the moment of the click.
    final int adapterPosition = holder.getAdapterPosition();

    // getItem returns null for a paging placeholder. The row then returns early and keeps whatever
    // it showed before.
    if (holder.binding == null || item == null) {
      return;
    }

    holder.binding.setBaby(item);

    // A listener is attached only during binding, so a listener set later reaches only rows bound
    // after that.
    if (onItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClickListener.onItemClick(v, adapterPosition, item);
        }
      });
    }
  }

  public void setOnItemClickListener(OnItemClickListener<BabyInfo> onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  static class ProfileBabyViewHolder extends RecyclerView.ViewHolder {

    private final ItemBabyBinding binding;

    ProfileBabyViewHolder(@NonNull View itemView) {
      super(itemView);
      // This is null if the view was not inflated through data binding, which onBindViewHolder
      // checks for.
      binding = DataBindingUtil.getBinding(itemView);
    }

  }
}

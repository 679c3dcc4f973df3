/*
 * Shows companies in a RecyclerView, one row per company showing its name, and reports row taps to
 * a single registered listener. setCompanies copies the given items into the adapter's own list
 * and redraws every row. Each bound row's click handler captures the company at that position and
 * hands it to the listener.
 */
package com.calverex.fitment.outlet.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.bean.CompanyBean;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {

    /**
     * Never null; callers' lists have their elements copied in rather than being held directly.
     */
    private List<CompanyBean> companies = new ArrayList<>();
    private OnItemClick onItemClick;
    private Context context;

    public CompanyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents entirely, and passing null throws from addAll. notifyDataSetChanged
     * rebinds every row because no per-item change is computed.
     */
    public void setCompanies(List<CompanyBean> companies) {
        this.companies.clear();
        this.companies.addAll(companies);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.companies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        CompanyBean companyBean = this.companies.get(position);

        holder.nameView.setText(companyBean.getCompanyName());

        ViewUtil.i(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so one set after binding still gets clicks.
                // With no listener set, taps do nothing.
                if (onItemClick != null) {
                    onItemClick.onCompanyClick(companyBean);
                }

            }
        });
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_company, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onCompanyClick(CompanyBean companyBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            // The holder looks up the name view once so that binding does not repeat the search.
            nameView = itemView.findViewById(R.id.tv_company_name);
        }
    }
}

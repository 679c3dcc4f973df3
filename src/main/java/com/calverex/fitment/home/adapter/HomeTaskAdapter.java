/*
 * Shows a scrollable list of task cards, each filled by bindTask from a TaskBean, and lets the
 * user copy a record id, open a task, or fetch a LAN task's offline config. setTasks replaces
 * taskList and addTasks appends to it, and every bind and callback reads that list by position. A
 * download goes through onDownloadClick, an optional mobile-data confirmation, then startDownload.
 * Its asynchronous callback uses isBoundTo to re-check that the recycled holder still shows the
 * same record before restyling it. selectedTask, hintShown and handler are shared by all rows, so
 * the tappable hint targets one record and the post-download hint shows at most once per adapter.
 */
package com.calverex.fitment.home.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.ui.NoLineClickableSpan;
import com.calverex.fitment.home.utils.DateUtil;
import com.calverex.fitment.nonenet.service.DownloadTaskConfigCallback;
import com.calverex.fitment.nonenet.service.HomeNoneNetService;
import com.calverex.fitment.nonenet.service.HomeNoneNetServiceImp;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.ViewUtil;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives a tap on a whole card, or on the download button of a non-LAN task, with the
     * position the row had when it was bound.
     */
    public interface OnItemClick {
        void onTaskClick(TaskBean task, int position);
    }

    /**
     * Not built by onCreateViewHolder, which only ever creates TaskUnCompleteViewHolder.
     */
    public static class TaskCompleteViewHolder extends RecyclerView.ViewHolder {
        protected TaskCompleteViewHolder() {
            super(null);
        }
    }

    /**
     * Holds every view of one task card, looked up once so rebinding a recycled card needs no
     * further findViewById calls.
     */
    public static class TaskUnCompleteViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView nameView;
        private TextView recordIdView;
        private TextView copyIdView;
        private TextView addressView;
        private TextView createTimeView;
        private LinearLayout undoneRoomsLayout;
        private TextView totalRoomsView;
        private LinearLayout doneRoomsLayout;
        private TextView undoneRoomsView;
        private LinearLayout totalRoomsLayout;
        private TextView doneRoomsView;
        private LinearLayout downloadButton;
        private ImageView downloadedIcon;
        private TextView downloadButtonText;
        private ProgressBar progressBar;
        private TextView hintView;
        private TextView statusView;

        public TaskUnCompleteViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_item_home_task_date);
            nameView = itemView.findViewById(R.id.tv_item_home_task_name);
            recordIdView = itemView.findViewById(R.id.tv_item_home_task_record_id);
            copyIdView = itemView.findViewById(R.id.tv_item_home_task_copy_id);
            addressView = itemView.findViewById(R.id.tv_item_home_task_address);
            createTimeView = itemView.findViewById(R.id.tv_item_home_task_create_time);
            undoneRoomsLayout = itemView.findViewById(R.id.layout_item_home_task_undone_rooms);
            totalRoomsView = itemView.findViewById(R.id.tv_item_home_task_total_rooms);
            doneRoomsLayout = itemView.findViewById(R.id.layout_item_home_task_complete_rooms);
            undoneRoomsView = itemView.findViewById(R.id.tv_item_home_task_undone_rooms);
            totalRoomsLayout = itemView.findViewById(R.id.layout_item_home_task_total_rooms);
            doneRoomsView = itemView.findViewById(R.id.tv_item_home_task_complete_rooms);
            downloadButton = itemView.findViewById(R.id.layout_item_home_task_config_download);
            downloadedIcon = itemView.findViewById(R.id.iv_item_home_task_config_downloaded);
            downloadButtonText = itemView.findViewById(R.id.tv_item_home_task_config_download);
            progressBar = itemView.findViewById(R.id.pb_home_task_config_downloading);
            hintView = itemView.findViewById(R.id.tv_item_home_task_download_hint);
            statusView = itemView.findViewById(R.id.tv_item_home_overdue);
        }
    }

    private Context context;
    private HomeNoneNetService noneNetService;
    private List<TaskBean> taskList = new ArrayList<>();
    private OnItemClick onItemClickListener;
    /**
     * First record that reached setDownloadableState; only a task with this record id gets the
     * tappable download hint. It is never reset, not even by setTasks.
     */
    private TaskBean selectedTask = null;
    /**
     * Set by the first successful download of a status-2 task in a type-1 list; after that
     * showDownloadHintOnce shows nothing.
     */
    private boolean hintShown = false;
    /**
     * Hints of both kinds appear only when this is 1.
     */
    private int taskType;
    /**
     * Created lazily by the first post-download hint, on the calling thread, and dropped again by
     * releaseHandler.
     */
    private Handler handler = null;

    public HomeTaskAdapter(Context context, int taskType) {
        this.context = context;
        this.noneNetService = new HomeNoneNetServiceImp();
        this.taskType = taskType;
    }

    /**
     * True only when all of these hold: list type 1, task status 2, the stored opt-out flag is not
     * set (it defaults to false), and the task has the same record id as selectedTask.
     */
    private boolean shouldShowDownloadHint(TaskBean task) {
        boolean isNotRemind = PreferencesUtil.getBoolean("NONE_NET_TASK_DOWNLOAD_NOT_REMIND_KEY", false);
        return (taskType == 1) &&
                (task.getStatus() == 2) &&
                !isNotRemind &&
                selectedTask != null &&
                TextUtils.equals(selectedTask.getRecordId(), task.getRecordId());
    }

    private void onRecordIdClick(TaskBean task, View view) {
            String copyId = task.getRecordId();
            copyRecordId(copyId);
    }

    /**
     * LAN tasks start a config download and ask first when a network is available and it is
     * mobile; any other type behaves like a card tap.
     */
    private void onDownloadClick(TaskBean task, int position, TaskUnCompleteViewHolder holder, View view) {
        if (TextUtils.equals(task.getType(), "LAN")) {
            // Ask for confirmation before downloading over mobile data
            if (NetworkUtil.networkAvailable(context) && NetworkUtil.isMobile(context)){
                FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
                        context,
                        context.getString(R.string.A),
                        context.getString(R.string.z),
                        context.getString(R.string.y),
                        context.getString(R.string.b),
                        true,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object o) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object o) {
                                startDownload(holder, task);
                                return true;
                            }
                        }
                );
            }else {
                // Also reached with no network at all, because only the available-and-mobile case
                // asks for confirmation.
                startDownload(holder, task);
            }


        } else {
            if (onItemClickListener != null) {
                onItemClickListener.onTaskClick(task, position);
            }
        }
    }

    private void onTaskItemClick(TaskBean task, int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onTaskClick(task, position);
            }
    }

    /**
     * Runs from the delayed handler post, so it hides the hint on this holder even if the holder
     * now shows another record.
     */
    private static void hideDownloadHint(TaskUnCompleteViewHolder holder) {
        holder.hintView.setVisibility(View.GONE);
    }

    /**
     * Stores the opt-out that shouldShowDownloadHint reads, so later binds skip the tappable hint
     * for every record, then hides the hint on this card.
     */
    private static void dismissDownloadHintPermanently(TaskUnCompleteViewHolder holder) {
        PreferencesUtil.set("NONE_NET_TASK_DOWNLOAD_NOT_REMIND_KEY", true);
        holder.hintView.setVisibility(View.GONE);
    }

    /**
     * Greys out and disables the button once the config is cached; bindTask also attaches no
     * download listener in this state.
     */
    private void setDownloadedState(TaskUnCompleteViewHolder holder) {
        holder.progressBar.setVisibility(View.GONE);
        holder.hintView.setVisibility(View.GONE);
        holder.downloadButton.setEnabled(false);
        holder.downloadButton.setClickable(false);
        holder.downloadButton.setBackgroundResource(R.drawable.shape_item_home_task_config_download_ed);
        holder.downloadedIcon.setVisibility(View.VISIBLE);
        holder.downloadButtonText.setTextColor(ContextCompat.getColor(context, R.color.a));
        holder.downloadButtonText.setText(context.getString(R.string.B));
    }

    @SuppressLint("HandlerCheck")
    private void showDownloadHintOnce(TaskUnCompleteViewHolder holder, TaskBean task) {
        // Only type-1 lists and status-2 tasks qualify; once hintShown is true, a second
        // successful download shows nothing.
        if (taskType == 1 && task.getStatus() == 2) {
            if (!hintShown) {
                hintShown = true;
                String message = context.
                        getResources().getString(R.string.f);
                holder.hintView.setText(message);
                holder.hintView.setVisibility(View.VISIBLE);
                if (handler == null) {
                    handler = new Handler();
                }
                // Hides the message after 5000 ms; the lambda holds this holder, so a card
                // recycled meanwhile still has its hint hidden.
                handler.postDelayed(() -> hideDownloadHint(holder), 5000L);
            }
        }
    }

    @SuppressLint("JavaChineseString")
    private void setDownloadableState(TaskUnCompleteViewHolder holder, TaskBean task) {
        // Claims the first downloadable task bound, for example record X at position 0; later rows
        // with other ids then fail the id check in shouldShowDownloadHint.
        if (selectedTask == null) {
            selectedTask = task;
        }

        if (shouldShowDownloadHint(task)) {
            String firstLine = context.
                    getResources().getString(R.string.g);
            String secondLine = context.
                    getResources().getString(R.string.h);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(firstLine);
            SpannableString clickableText = new SpannableString(secondLine);
            NoLineClickableSpan clickableSpan = new NoLineClickableSpan();
            clickableSpan.setOnClickListener(() -> dismissDownloadHintPermanently(holder));
            // The span covers the whole second line, from 0 to its length, so tapping any part of
            // it calls dismissDownloadHintPermanently; the LinkMovementMethod set below routes
            // taps to the span.
            clickableText.setSpan(clickableSpan, 0, secondLine.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(clickableText);
            holder.hintView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.hintView.setHighlightColor(context.getResources().getColor(R.color.i));
            holder.hintView.setText(builder);
            holder.hintView.setVisibility(View.VISIBLE);
        }

        // Resets the look left by setDownloadedState or by a running download, because holders are
        // reused between rows.
        holder.progressBar.setVisibility(View.GONE);
        holder.downloadedIcon.setVisibility(View.GONE);
        holder.downloadButton.setEnabled(true);
        holder.downloadButton.setClickable(true);
        holder.downloadButton.setBackgroundResource(R.drawable.shape_item_home_task_config_download);
        holder.downloadButtonText.setTextColor(ContextCompat.getColor(context, R.color.j));
        holder.downloadButtonText.setText(context.getString(R.string.A));

    }

    @SuppressLint("JavaChineseString")
    private void bindTask(TaskUnCompleteViewHolder holder, TaskBean task, int position) {
        // The date row always shows for these four types, and for template, repair and
        // NET_FREE_WORK tasks only when both the start and the end time are positive.
        if (TextUtils.equals(task.getType(), "APARTMENT")
                || TextUtils.equals(task.getType(), "DISMANTLE")
                || TextUtils.equals(task.getType(), "NETWORK_POINT")
                || TextUtils.equals(task.getType(), "ENTRANCE")
                || isNetTemplateWork(task)
                || isRepairWork(task)) {
            holder.dateView.setVisibility(View.VISIBLE);
        }else {

            if (TextUtils.equals(task.getType(), "NET_FREE_WORK")
                    && task.getStartTime() > 0
                    && task.getEndTime() > 0) {
                holder.dateView.setVisibility(View.VISIBLE);
            }else {
                holder.dateView.setVisibility(View.GONE);
            }
        }

        Drawable dateIcon;
        StringBuilder builder;
        // Status 4 gets the red style with the R.string.r prefix; every other status gets the blue
        // style with R.string.q.
        if (task.getStatus() == 4) {
            dateIcon = ContextCompat.getDrawable(context, R.drawable.fitment_home_delay_icon);
            builder = new StringBuilder(context.getString(R.string.r));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.b));
            holder.dateView.setBackgroundResource(R.drawable.shape_item_home_task_hint_red_date);
            holder.dateView.setCompoundDrawablesWithIntrinsicBounds(dateIcon, null, null, null);
        } else {
            dateIcon = ContextCompat.getDrawable(context, R.drawable.fitment_home_deadline_icon);
            builder = new StringBuilder(context.getString(R.string.q));
            holder.dateView.setTextColor(ContextCompat.getColor(context, R.color.a));
            holder.dateView.setBackgroundResource(R.drawable.shape_item_home_task_hint_blue_date);
            holder.dateView.setCompoundDrawablesWithIntrinsicBounds(dateIcon, null, null, null);
        }

        // Text is the prefix, the start date, a fullwidth tilde and the end date, with both dates
        // formatted as yyyy/MM/dd.
        builder.append(DateUtil.format("yyyy/MM/dd", task.getStartTime())).append(" \uff5e ").append(DateUtil.format("yyyy/MM/dd", task.getEndTime()));
        holder.dateView.setText(builder);

        // The record name wins; an empty or null one falls back to the project name.
        String projectName = !TextUtils.isEmpty(task.getRecordName()) ?
                task.getRecordName() :
                task.getProjectName();
        holder.nameView.setText(projectName);
        holder.recordIdView.setText(task.getRecordId());
        holder.addressView.setText(context.getResources().getString(R.string.m) + task.getProjectAddress());
        holder.createTimeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss",  task.getGmtCreate()));
        // All three count blocks start hidden, and INVISIBLE keeps their space; the status then
        // decides which ones reappear.
        holder.undoneRoomsLayout.setVisibility(View.INVISIBLE);
        holder.doneRoomsLayout.setVisibility(View.INVISIBLE);
        holder.totalRoomsLayout.setVisibility(View.INVISIBLE);
        // Status 3 shows the done and total blocks; any other status shows only the undone block.
        if (task.getStatus() == 3) {
            holder.doneRoomsLayout.setVisibility(View.VISIBLE);
            holder.totalRoomsLayout.setVisibility(View.VISIBLE);
            holder.undoneRoomsView.setText(String.valueOf(task.getRoomTotal()));
        } else {
            holder.undoneRoomsLayout.setVisibility(View.VISIBLE);
            holder.undoneRoomsView.setText(String.valueOf(task.getRoomUnDone()));
        }
        holder.totalRoomsView.setText(String.valueOf(task.getRoomTotal()));
        holder.doneRoomsView.setText(String.valueOf(task.getRoomDone()));
        // Cleared before the download branch, which may show the hint again for the selected
        // record.
        holder.hintView.setVisibility(View.GONE);
        // Read once per bind; it picks the button look and decides whether the button gets a click
        // listener.
        boolean isDown = noneNetService.hasCompleteCache(task);
        if (TextUtils.equals(task.getType(), "LAN")){
            holder.downloadButton.setVisibility(View.VISIBLE);
            if (isDown){
                setDownloadedState(holder);
            }else {
                setDownloadableState(holder, task);
            }
        }else {
            // Non-LAN tasks keep a visible, clickable button with the finished-style background
            // and R.string.D; its taps reach the item listener through onDownloadClick.
            holder.progressBar.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.GONE);
            holder.downloadedIcon.setVisibility(View.GONE);
            holder.downloadButton.setEnabled(true);
            holder.downloadButton.setClickable(true);
            holder.downloadButton.setBackgroundResource(R.drawable.shape_item_home_task_config_download_ed);
            holder.downloadButtonText.setTextColor(ContextCompat.getColor(context,R.color.i));
            holder.downloadButtonText.setText(context.getString(R.string.D));
        }

        // Statuses 6 and 10 replace the creation time with the modified time when that is
        // non-zero; status 2, status 3 and all other statuses keep the creation time set above.
        if (task.getStatus() == 2) {
            holder.statusView.setText(context.getResources().getString(R.string.p));
        }else if (task.getStatus() == 3) {
            holder.statusView.setText(context.getResources().getString(R.string.s));
        }else if (task.getStatus() == 6) {
            holder.statusView.setText(context.getResources().getString(R.string.t));
            if (task.getGmtModified() != 0) {
                holder.createTimeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", task.getGmtModified()));
            } else {
                holder.createTimeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", task.getGmtCreate()));
            }
        }else if (task.getStatus() == 10) {
            holder.statusView.setText(context.getResources().getString(R.string.o));
            if (task.getGmtModified() != 0) {
                holder.createTimeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", task.getGmtModified()));
            } else {
                holder.createTimeView.setText(DateUtil.format("yyyy-MM-dd HH:mm:ss", task.getGmtCreate()));
            }
        }else {
            holder.statusView.setText(context.getResources().getString(R.string.t));
        }

        // Listeners are attached again on every bind so that they capture this row's task and
        // position.
        ViewUtil.i(holder.copyIdView, btnCopyRecordId -> onRecordIdClick(task, btnCopyRecordId));
        // With a complete cache no download listener is attached, and the button disabled by
        // setDownloadedState takes no taps.
        if (!isDown) {
            ViewUtil.i(holder.downloadButton, btnDownload -> onDownloadClick(task, position, holder, btnDownload));
        }

        ViewUtil.i(holder.itemView, ll -> onTaskItemClick(task, position, ll));
    }

    /**
     * Does nothing for a null context or an empty id; otherwise puts the id on the clipboard as
     * plain text and shows a toast.
     */
    private void copyRecordId(String recordId) {
        if (context != null && !TextUtils.isEmpty(recordId)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", recordId);
            clipboard.setPrimaryClip(clip);
            ToastUtil.c(context,context.getString(R.string.i));
        }
    }

    /**
     * Shows the spinner and the in-progress text, then waits for loadConfig to report back through
     * the callback.
     */
    private void startDownload(TaskUnCompleteViewHolder holder, TaskBean task) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.downloadButtonText.setText(context.getString(R.string.C));

        noneNetService.loadConfig(context, task, new DownloadTaskConfigCallback() {
            @Override
            public void onFailure() {
                // The holder may have been recycled for another row during the download, so it is
                // restyled only if it still shows this record.
                if (isBoundTo(holder, task)) {
                    setDownloadableState(holder, task);
                }
                // The error dialog appears even if the row has scrolled away.
                FamilyDialogUtils.showTipDialog(context, context.getString(R.string.M), "");
            }

            @Override
            public void onSuccess() {
                if (isBoundTo(holder, task)) {
                    setDownloadedState(holder);
                    showDownloadHintOnce(holder, task);
                }
            }
        });
    }

    /**
     * Compares record ids at the holder's current adapter position; NO_POSITION or a position past
     * the end of the list counts as not bound. Example: a download starts at position 3, the
     * holder now sits at 10 with another id, so this returns false.
     */
    private boolean isBoundTo(TaskUnCompleteViewHolder holder, TaskBean task) {
        int pos = holder.getAdapterPosition();
        return pos != RecyclerView.NO_POSITION && pos < taskList.size() && TextUtils.equals(taskList.get(pos).getRecordId(), task.getRecordId());
    }

    private boolean isNetTemplateWork(TaskBean task) {
        return task != null
                && TextUtils.equals(task.getType(), "NET_TEMPLATE_WORK")
                && task.getStartTime() > 0
                && task.getEndTime() > 0;
    }

    private boolean isRepairWork(TaskBean task) {
        return task != null
                && (TextUtils.equals(task.getType(), "NET_REPAIR_WORK") || TextUtils.equals(task.getType(), "MAINTAIN"))
                && task.getStartTime() > 0
                && task.getEndTime() > 0;
    }

    /**
     * Removes every pending callback, including the 5-second hint hide, and drops the handler so
     * the next hint creates a new one.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * A null or empty list is ignored and the current rows stay; otherwise the list is replaced
     * and every row is redrawn.
     */
    public void setTasks(List<TaskBean> tasks) {
        if(tasks == null || tasks.isEmpty()){
            return;
        }
        taskList.clear();
        taskList.addAll(tasks);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return taskList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only returns TaskUnCompleteViewHolder,
        // so this cast holds.
        TaskBean task = taskList.get(position);
        bindTask((TaskUnCompleteViewHolder) holder, task, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.j, parent, false);
        return new TaskUnCompleteViewHolder(itemView);
    }

    /**
     * Appends a page of tasks and ignores null or empty input; the whole list is redrawn, not just
     * the new range.
     */
    public void addTasks(List<TaskBean> taskBeans) {
        if (taskBeans == null || taskBeans.isEmpty()) {
            return;
        }
        taskList.addAll(taskBeans);
        notifyDataSetChanged();
    }
}

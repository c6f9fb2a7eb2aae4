/*
 * Binds a list of NoticeManageVo rows into a RecyclerView, each row showing a name and three check
 * icons driven by the string flags chose_all, chose_msg and chose_wmsg, where "1" shows
 * icon_checked and "0" shows icon_default. Tapping an icon flips the flags directly on the list
 * element, so the caller's list holds the new state. The icons are linked: the iv_check icon
 * pushes its new value to both other flags, while a tap on iv_checkMessage or iv_checkWechat sets
 * chose_all to the new value only when the other flag already has that value. After every icon tap
 * the SetStatue callbacks run, and a tap on the row itself reaches the optional
 * OnRecyclerViewItemClickListener through onClick.
 */
package com.android.liqiang365seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.liqiang365seller.R;
import com.android.liqiang365seller.entity.messagenotice.NoticeManageVo;

import java.util.List;

/**
 * One instance of this adapter is the click listener for every row inflated in onCreateViewHolder,
 * and it finds the row's item through the view tag set in onBindViewHolder.
 */
public class MessageNoticeAdapter extends RecyclerView.Adapter<MessageNoticeAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Only the reference is stored: the icon handlers mutate its elements in place and
     * getItemCount reads its current size, so callers who change the list must notify the adapter.
     */
    private List<NoticeManageVo> notice_manage;

    /**
     * setStatue is called without a null check from every icon handler, so it must be non-null
     * before any row is bound and tapped.
     */
    public MessageNoticeAdapter(Context context, List<NoticeManageVo> notice_manage, SetStatue setStatue) {
        this.context = context;
        this.notice_manage = notice_manage;
        this.setStatue = setStatue;
    }

    /**
     * Callbacks for the owner after a check icon toggles; each of the three icon handlers ends by
     * calling all three, in the order setStatueFun, setStatueFunMsg, setStatueFunWechat.
     */
    public interface SetStatue {
        void setStatueFun();

        void setStatueFunMsg();

        void setStatueFunWechat();
    }

    private SetStatue setStatue;

    @Override
    public MessageNoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notice, parent, false);
        MessageNoticeAdapter.ViewHolder holder = new MessageNoticeAdapter.ViewHolder(view);
        // Row taps go to this adapter's onClick, which reads the item back from the tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MessageNoticeAdapter.ViewHolder viewHolder, final int i) {
        // The tag is reset on every bind because holders are recycled; onClick depends on it to
        // report the item now shown, not the one first bound to this view.
        viewHolder.itemView.setTag(notice_manage.get(i));

        // Captured as final so the listeners below flip flags on this exact element; the listeners
        // are replaced on each bind, so a recycled row edits only its current item.
        final NoticeManageVo noticeManageVo = notice_manage.get(i);
        viewHolder.tv_name.setText(noticeManageVo.getName());

        // Only "1" and "0" change the icon; any other value keeps whatever image the holder
        // already shows.
        if (noticeManageVo.getChose_all().equals("1")) {
            viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
        } else if (noticeManageVo.getChose_all().equals("0")) {
            viewHolder.iv_check.setImageResource(R.drawable.icon_default);
        }

        viewHolder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning chose_all off clears both other flags and their icons, and turning it on
                // sets both. Example with flags in the order all/msg/wmsg: 1/1/1 becomes 0/0/0
                // after one tap, and a second tap gives 1/1/1 again.
                if (noticeManageVo.getChose_all().equals("1")) {
                    noticeManageVo.setChose_all("0");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_default);

                    noticeManageVo.setChose_msg("0");
                    noticeManageVo.setChose_wmsg("0");
                    viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_default);
                    viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_default);

                    setStatue.setStatueFunMsg();
                    setStatue.setStatueFunWechat();

                } else if (noticeManageVo.getChose_all().equals("0")) {
                    noticeManageVo.setChose_all("1");
                    viewHolder.iv_check.setImageResource(R.drawable.icon_checked);

                    noticeManageVo.setChose_msg("1");
                    noticeManageVo.setChose_wmsg("1");
                    viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_checked);
                    viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_checked);

                }
                // Runs after either branch, and also when chose_all is neither "1" nor "0", so the
                // owner is notified on every tap.
                setStatue.setStatueFun();
                setStatue.setStatueFunMsg();
                setStatue.setStatueFunWechat();

            }
        });

        if (noticeManageVo.getChose_msg().equals("1")) {
            viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_checked);
        } else if (noticeManageVo.getChose_msg().equals("0")) {
            viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_default);
        }

        viewHolder.iv_checkMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing chose_msg clears chose_all only if chose_wmsg is already "0". Example
                // all/msg/wmsg 1/1/1 becomes 1/0/1, so chose_all stays "1" while the other flag is
                // still on.
                if (noticeManageVo.getChose_msg().equals("1")) {
                    noticeManageVo.setChose_msg("0");
                    viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_default);

                    if (noticeManageVo.getChose_wmsg().equals("0")) {
                        noticeManageVo.setChose_all("0");
                        viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                    }

                } else if (noticeManageVo.getChose_msg().equals("0")) {
                    // Setting chose_msg sets chose_all only if chose_wmsg is already "1"; from
                    // 0/0/0 one tap gives 0/1/0, and a later iv_checkWechat tap gives 1/1/1.
                    noticeManageVo.setChose_msg("1");
                    viewHolder.iv_checkMessage.setImageResource(R.drawable.icon_checked);

                    if (noticeManageVo.getChose_wmsg().equals("1")) {
                        noticeManageVo.setChose_all("1");
                        viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                    }
                }
                setStatue.setStatueFun();
                setStatue.setStatueFunMsg();
                setStatue.setStatueFunWechat();
            }
        });

        if (noticeManageVo.getChose_wmsg().equals("1")) {
            viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_checked);
        } else if (noticeManageVo.getChose_wmsg().equals("0")) {
            viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_default);
        }

        viewHolder.iv_checkWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the iv_checkMessage handler with the two flags swapped: chose_all
                // follows the new chose_wmsg value only when chose_msg already matches it.
                if (noticeManageVo.getChose_wmsg().equals("1")) {
                    noticeManageVo.setChose_wmsg("0");
                    viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_default);

                    if (noticeManageVo.getChose_msg().equals("0")) {
                        noticeManageVo.setChose_all("0");
                        viewHolder.iv_check.setImageResource(R.drawable.icon_default);
                    }

                } else if (noticeManageVo.getChose_wmsg().equals("0")) {
                    noticeManageVo.setChose_wmsg("1");
                    viewHolder.iv_checkWechat.setImageResource(R.drawable.icon_checked);

                    if (noticeManageVo.getChose_msg().equals("1")) {
                        noticeManageVo.setChose_all("1");
                        viewHolder.iv_check.setImageResource(R.drawable.icon_checked);
                    }
                }
                setStatue.setStatueFun();
                setStatue.setStatueFunMsg();
                setStatue.setStatueFunWechat();
            }
        });
    }


    /**
     * Looks up the four child views once per inflated row so later binds skip findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;

        private ImageView iv_check;

        private ImageView iv_checkMessage;

        private ImageView iv_checkWechat;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_check = view.findViewById(R.id.iv_check);
            iv_checkMessage = view.findViewById(R.id.iv_checkMessage);
            iv_checkWechat = view.findViewById(R.id.iv_checkWechat);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so an empty list shows no rows.
        return notice_manage.size();
    }

    @Override
    public void onClick(View v) {

        // The row listener is optional, and without one row taps do nothing; the cast matches the
        // NoticeManageVo tag set in onBindViewHolder.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(NoticeManageVo) v.getTag());
        }
    }

    /*
     * define interface
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, NoticeManageVo noticeManageVo);
    }

    /**
     * Null until setOnItemClickListener runs, which is why onClick checks it first.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    // sets the callback for item clicks
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}

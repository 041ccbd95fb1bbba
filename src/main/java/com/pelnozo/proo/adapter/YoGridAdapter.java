/*
 * Grid adapter for SearchUser items: each cell shows the nickname, the age, an avatar loaded
 * through the app's image helper, and an online or offline label. It also has a helper that turns
 * two millisecond timestamp strings into a phrase such as "3 hours ago", using the leadTime field
 * to hold the difference.
 */
package com.pelnozo.proo.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.SearchUser;

public class YoGridAdapter extends BaseQuickAdapter<SearchUser, BaseViewHolder>{
    private long leadTime;
    public YoGridAdapter() {
        // Each cell uses the griditem_yo layout; BaseQuickAdapter calls convert once per bound
        // item.
        super(R.layout.griditem_yo);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUser item) {
        helper.setText(R.id.tv_grid_nick, item.getNickName())
                .setText(R.id.tv_grid_time,""+item.getAge());
        MyApplication.imageUtils.display((ImageView) helper.getView(R.id.imageView1),item.getIconUrlMiddle());
        int onlines = item.getOnlineStatus();
        TextView tv_online = helper.getView(R.id.tv_online);
        // Statuses 2 and 3 show the offline string, and every other value, including 0, shows the
        // online string.
        if (onlines==2||onlines==3){
            tv_online.setText(mContext.getString(R.string.offline));
        }else {
            tv_online.setText(mContext.getString(R.string.online));
        }
    }

    private String getFormatTime(String loginTime,String addTime){
        //获取时间差
        try{
            // If either string is not a number, the exception is printed and leadTime keeps its
            // earlier value, which is 0 on the first call.
            leadTime = Long.parseLong(loginTime)-Long.parseLong(addTime);
            Log.i("leadTime",""+leadTime);
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

        long secondMillis = 1000;
        long minuteMillis = secondMillis*60;
        long hourMillis = minuteMillis*60;
        long dayMillis = hourMillis*24;
        //时
        long hours = leadTime%dayMillis/hourMillis;
        //分
        long minutes = leadTime%hourMillis/minuteMillis;
        //天
        long days = leadTime/dayMillis;
        long weeks = leadTime/(dayMillis*7);
        // Example: a difference of 5,400,000 ms (90 min) is not below one hour but is below one
        // day, and hours = 5,400,000 % 86,400,000 / 3,600,000 = 1, giving "1 hour ago". Negative
        // differences also fall into this first branch. A difference exactly equal to one hour,
        // one day or one week matches no branch and returns "just".
        if (leadTime<hourMillis){
            if (minutes==1){
                return minutes+" minute ago";
            }
            return minutes+" minutes ago";
        }else if (leadTime<dayMillis&&leadTime>hourMillis){
            if (hours==1){
                return hours+" hour ago";
            }
            return hours+" hours ago";
        }else if (leadTime>dayMillis&&leadTime<(dayMillis*7)){
            if (days==1){
                return days+" day ago";
            }
            return days+" days ago";
        }else if (leadTime>(dayMillis*7)){
            if (weeks==1){
                return weeks+" week ago";
            }
            return weeks+" weeks ago";
        }
        return "just";
    }
}

/*
 * Bottom popup listing six sleep-timer presets. onCreate builds the list, gives the binder
 * PlayerManager's stored clock position, and sets the binder's click handler. A click starts the
 * timer with the preset's seconds, stores the tapped position back in PlayerManager, shows a
 * toast, reports to the optional listener, rebinds the list and closes the popup. Position 0 is
 * the no-timer preset, so the toast and the listener result treat it differently from the rest.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;
import com.talvevo.fairytale.ui.adapter.multi.ClockViewBinder;

import app.data.model.ClockPreset;

import app.player.PlayerManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class ClockDialog extends BottomPopupView {

    public ImageButton closeButton;

    public RecyclerView list;

    public MultiTypeAdapter adapter;

    public ClockChangeListener listener;

    public ClockDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_clock;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 85% of the value XPopupUtils.getWindowHeight returns for the context.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        list = findViewById(R.id.rv);
        adapter = new MultiTypeAdapter();
        ClockViewBinder binder = new ClockViewBinder();
        binder.setSelectedPosition(PlayerManager.getInstance().getClockPosition());
        binder.setListener((holder, item)->{
            PlayerManager.getInstance().startSleepTimer(item.getSeconds());
            PlayerManager.getInstance().setClockPosition(holder.getAdapterPosition());
            // Position 0 shows the removal message. Any other position formats auto_stop_after
            // with the preset's seconds, for example 600 for the ten-minute row.
            Toast.makeText(getContext(), holder.getAdapterPosition() == 0 ? getContext().getString(R.string.has_remove_clock) : getContext().getString(R.string.auto_stop_after, item.getSeconds()), Toast.LENGTH_SHORT).show();
            if (listener != null){
                // Passes false for position 0 and true for any timed preset.
                listener.onClockChanged(holder.getAdapterPosition() != 0);
            }
            // Rebinds every row so the binder redraws them after the change, before the popup
            // closes.
            adapter.notifyDataSetChanged();
            dismiss();
        });
        adapter.register(ClockPreset.class, binder);
        list.setAdapter(adapter);
        List<ClockPreset> items = new ArrayList<>();
        // The add order fixes the positions: 0 holds 0 seconds, then come 600, 1200, 1800, 3600
        // and 7200. PlayerManager's stored position indexes this list.
        items.add(new ClockPreset(getContext().getString(R.string.play_forever), 0));
        items.add(new ClockPreset(getContext().getString(R.string.minute_10), 10 * 60));
        items.add(new ClockPreset(getContext().getString(R.string.minute_20), 20 * 60));
        items.add(new ClockPreset(getContext().getString(R.string.minute_30), 30 * 60));
        items.add(new ClockPreset(getContext().getString(R.string.minute_60), 60 * 60));
        items.add(new ClockPreset(getContext().getString(R.string.minute_120), 120 * 60));
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(view->{
            dismiss();
        });
    }

    @Override
    public void onShow() {

    }


    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public void setOnClockChangeListener(ClockChangeListener listener){
        this.listener = listener;
    }

    public interface ClockChangeListener{
        void onClockChanged(boolean timerSet);
    }
}

/*
 * Bottom popup that lists the chapters held by the PlayerManager singleton, under a header showing
 * the current book's title, chapter count and cover. onCreate fills the header from
 * PlayerManager.getBook(), then binds PlayerManager.getChapterList() to a MultiTypeAdapter through
 * a PlayListViewBinder. A tap on a row goes to the listener set with setOnItemClickListener, when
 * one is set, and the list is then redrawn. The close button dismisses the popup.
 */
package app.ui.dialog;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.ui.adapter.multi.PlayListViewBinder;

import com.bumptech.glide.Glide;
import app.player.PlayerManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import me.drakeet.multitype.MultiTypeAdapter;

public class PlayListPopup extends BottomPopupView{
    public PlayListPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // Layout inflated into the popup body. The view ids looked up in onCreate come from it.
        return R.layout.popup_play_list;
    }

    @Override
    public int getMaxHeight() {
        // Height is capped at 85% of the value returned by XPopupUtils.getWindowHeight; for example
        // 2000 gives 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    public TextView titleView;
    public TextView infoView;
    public RoundedImageView thumbImage;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public ImageButton closeButton;


    @Override
    public void onCreate() {
        super.onCreate();
        // The title id is taken from the XPopup library's resource class; the other ids come from
        // the app's.
        titleView = findViewById(com.lxj.xpopup.R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        thumbImage = findViewById(R.id.iv_thumb);

        // Title, count and cover all read getBook(), so a book must be set before this popup is
        // built.
        String title = PlayerManager.getInstance().getBook().getBookName();
        // The count shown is the size of the book's own chapter list, while the rows come from
        // getChapterList().
        int count = PlayerManager.getInstance().getBook().getChapterDetailResults().size();
        String imageUrl = PlayerManager.getInstance().getBook().getBookCoverUrl();
        titleView.setText(title);
        infoView.setText(getContext().getString(R.string.album_serial_info,count));
        // Glide shows bg_placeholder until the cover at imageUrl has loaded.
        Glide.with(thumbImage.getContext()).load(imageUrl).placeholder(R.drawable.bg_placeholder).into(thumbImage);

        recyclerView = findViewById(R.id.rv);
        adapter = new MultiTypeAdapter();

        PlayListViewBinder playListItemBinder = new PlayListViewBinder();
        // The binder reports the holder, the chapter and its selected flag. The full refresh
        // afterwards lets every row redraw its selected state.
        playListItemBinder.setListener((holder, item, selected) -> {
            if (itemClickListener!=null) itemClickListener.onItemClick(holder,item,selected);
            adapter.notifyDataSetChanged();

        });
        // Rows of type ChapterDetailResults are bound by this binder, which is registered before
        // the items are set.
        adapter.register(ResultFactory.ChapterDetailResults.class, playListItemBinder);
        recyclerView.setAdapter(adapter);
        adapter.setItems(PlayerManager.getInstance().getChapterList());
        adapter.notifyDataSetChanged();

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(view -> {dismiss();});
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    /**
     * Null until setOnItemClickListener is called. Until then, row taps reach no listener and only
     * refresh the list.
     */
    public ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener{
        void onItemClick(PlayListViewBinder.ViewHolder holder, ResultFactory.ChapterDetailResults item, boolean selected);
    }
}

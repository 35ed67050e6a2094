/*
 * Same sticker callbacks as VcpsStickerListener, for text stickers made by VcpsAddTextListener.
 * The difference is that removal takes the sticker out of rootLayout, where the add-text flow
 * placed it. The activity is reached through the owning add-text listener.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.StickerView;

class VcpsTextOperationListener implements StickerView.StickerOperationListener {
    final VcpsAddTextListener owner;
    final StickerView sticker;

    VcpsTextOperationListener(VcpsAddTextListener addTextListener, StickerView stickerView) {
        owner = addTextListener;
        sticker = stickerView;
    }

    @Override
    public void removeSticker() {
        owner.activity.stickerViews.remove(sticker);
        owner.activity.rootLayout.removeView(sticker);
    }

    @Override
    public void bringToFront(StickerView sticker) {
        // move lên trên cùng
        int index = owner.activity.stickerViews.indexOf(sticker);
        if (index == owner.activity.stickerViews.size() - 1)
            return;

        StickerView removeSticker = owner.activity.stickerViews.remove(index);
        // Adding at index size() is the same as appending. For stickers A, B, C, bringing A
        // forward gives B, C, A.
        owner.activity.stickerViews.add(owner.activity.stickerViews.size(), removeSticker);
    }

    @Override
    public void selectSticker(StickerView sticker) {
        // bỏ chọn sticker hiện tại
        owner.activity.activeSticker.setInEdit(false);
        // đặt sticker truyền vào làm active
        owner.activity.activeSticker = sticker;
        // activeSticker must already be non-null here, since the previous sticker's edit mode is
        // cleared first.
        owner.activity.activeSticker.setInEdit(true);
    }

};

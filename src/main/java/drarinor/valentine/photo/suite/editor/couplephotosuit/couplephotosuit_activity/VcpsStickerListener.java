/*
 * Operation callbacks for one StickerView on couplephotosuit_ActivityEditVCPS. Removal drops the
 * sticker from stickerViews and from canvasContainer. Bringing to front moves a sticker to the end
 * of stickerViews. Selecting switches edit mode from the active sticker to the chosen one.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.StickerView;

class VcpsStickerListener implements StickerView.StickerOperationListener {
    final couplephotosuit_ActivityEditVCPS activity;
    final StickerView sticker;

    VcpsStickerListener(couplephotosuit_ActivityEditVCPS vcps, StickerView stickerView) {
        activity = vcps;
        sticker = stickerView;
    }

    @Override
    public void removeSticker() {
        activity.stickerViews.remove(sticker);
        activity.canvasContainer.removeView(sticker);
    }

    @Override
    public void bringToFront(StickerView sticker) {
        // move lên trên cùng
        int index = activity.stickerViews.indexOf(sticker);
        // The end of stickerViews counts as the top, so a sticker already last needs no move. A
        // sticker missing from the list gives index -1, and remove would throw.
        if (index == activity.stickerViews.size() - 1)
            return;

        StickerView removeSticker = activity.stickerViews.remove(index);
        activity.stickerViews.add(activity.stickerViews.size(), removeSticker);
    }

    @Override
    public void selectSticker(StickerView sticker) {
        // bỏ chọn sticker hiện tại
        activity.activeSticker.setInEdit(false);
        // đặt sticker truyền vào làm active
        activity.activeSticker = sticker;
        // activeSticker must be non-null before the first selection, since the old sticker's edit
        // mode is switched off first.
        activity.activeSticker.setInEdit(true);
    }
}

package app.launcher;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Sends the tapped chip's text as the notification's reply.
 */
public final class ReplyChipClickListener implements View.OnClickListener {
    public final ItemState itemState;
    public final ReplyInfo replyInfo;
    public final TextView chip;
    public final int kind;

    public ReplyChipClickListener(ItemState itemState, ReplyInfo replyInfo, TextView chip, int kind) {
        this.itemState = itemState;
        this.replyInfo = replyInfo;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        RemoteInput remoteInput = this.replyInfo.remoteInput;
        Intent intent = new Intent();
        Bundle results = new Bundle();
        results.putCharSequence(remoteInput.getResultKey(), this.chip.getText());
        RemoteInput.addResultsToIntent(new RemoteInput[]{remoteInput}, intent, results);
        try {
            this.replyInfo.action.actionIntent.send(view.getContext(), 0, intent);
        } catch (PendingIntent.CanceledException e) {
            DimenCompat.logError(e);
        }
    }
}

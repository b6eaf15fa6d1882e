package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.util.exception.ServerConnectionException;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.koin.java.KoinJavaComponent;

/** Redeems a friend's invitation gift for the linked account on the account server. */
public final class InviteManager {

    /**
     * POSTs the invitation's code for the account to the account server (invite/redeem); true when
     * it answers, false when it refuses (unreachable, HTTP error). Blocks: call it off the main thread.
     */
    public boolean redeem(Link link, RewardSummary reward) {
        ShortcutIndex index = KoinJavaComponent.get(ShortcutIndex.class);
        common.ApiRequestBuilder builder = new common.ApiRequestBuilder();
        common.ApiRequestBuilders.configure(builder, false);
        builder.path("invite").path("redeem");
        Map<String, JsonElement> body = new LinkedHashMap<>();
        body.put("account", JsonElementKt.JsonPrimitive(link.id));
        body.put("code", JsonElementKt.JsonPrimitive(reward.code));
        common.CallResponse call = common.ApiCalls.createRequest(index, builder.build(), new JsonObject(body),
                JsonObject.Companion.serializer(), null, null, 24);
        try {
            common.ApiCalls.execute(index, call, reply -> reply);
            return true;
        } catch (ServerConnectionException e) {
            return false;
        }
    }
}

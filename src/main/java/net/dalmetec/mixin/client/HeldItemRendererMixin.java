/*
 * Wraps method_3233 and method_3219 of class_759 so the configured scale and offsets reach the
 * poseStack they receive. At HEAD each handler calls method_22903 and then applies the settings if
 * its flag is on. At RETURN each calls method_22909, so every HEAD call is matched by one at
 * RETURN. The flags and values are read again on every call, so changes from the config screen
 * apply to the next render.
 */
package net.dalmetec.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_811;
import net.dalmetec.SmallhandsConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {

    @Unique
    private static void smallhands$apply(class_4587 poseStack, boolean enabled) {
        if (!enabled) return;
        SmallhandsConfig.Data cfg = SmallhandsConfig.get();
        float s = cfg.scale;
        if (s != 1.0f) {
            poseStack.method_22905(s, s, s);
        }
        float x = cfg.xOffset;
        float y = cfg.yOffset;
        float z = cfg.zOffset;
        if (x != 0.0f || y != 0.0f || z != 0.0f) {
            poseStack.method_22904(x, y, z);
        }
    }

    @Inject(method = "method_3233", at = @At("HEAD"))
    private void smallhands$preRenderItem(class_1309 entity, class_1799 stack, class_811 displayContext, class_4587 poseStack, @Coerce Object buffer, int packedLight, CallbackInfo ci) {
        // Called even when affectItem is off, so the method_22909 in the RETURN handler always has
        // a matching call.
        poseStack.method_22903();
        smallhands$apply(poseStack, SmallhandsConfig.get().affectItem);
    }

    @Inject(method = "method_3233", at = @At("RETURN"))
    private void smallhands$postRenderItem(class_1309 entity, class_1799 stack, class_811 displayContext, class_4587 poseStack, @Coerce Object buffer, int packedLight, CallbackInfo ci) {
        poseStack.method_22909();
    }

    @Inject(method = "method_3219", at = @At("HEAD"))
    private void smallhands$preRenderArm(class_4587 poseStack, @Coerce Object buffer, int packedLight, float equipProgress, float swingProgress, class_1306 arm, CallbackInfo ci) {
        // Same pairing as for items, but gated by affectArm.
        poseStack.method_22903();
        smallhands$apply(poseStack, SmallhandsConfig.get().affectArm);
    }

    @Inject(method = "method_3219", at = @At("RETURN"))
    private void smallhands$postRenderArm(class_4587 poseStack, @Coerce Object buffer, int packedLight, float equipProgress, float swingProgress, class_1306 arm, CallbackInfo ci) {
        poseStack.method_22909();
    }
}

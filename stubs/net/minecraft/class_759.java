// Stand-in for Minecraft's held item renderer: a draw prints the scale and offset in force.
package net.minecraft;

public class class_759 {
    public void method_3233(class_1309 entity, class_1799 stack, class_811 displayContext, class_4587 poseStack, Object buffer, int packedLight) {
        System.out.println("item drawn at " + poseStack);
    }

    public void method_3219(class_4587 poseStack, Object buffer, int packedLight, float equipProgress, float swingProgress, class_1306 arm) {
        System.out.println("arm drawn at " + poseStack);
    }
}

// Stand-in for the Skeleton library's SkeletonScreen: placeholders shown until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}

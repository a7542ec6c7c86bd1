// Stand-in for the Pangle dislike reason (com.bytedance.sdk.openadsdk.FilterWord): what the app
// reads of a reason and its sub-reasons.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface FilterWord {
    String getName();

    boolean hasSecondOptions();

    List<FilterWord> getOptions();
}

// Stand-in for the TopOn (AnyThink) ad SDK's ATAdInfo, the description of a shown ad; no ad ever
// fills in this stand-in, so none is made.
package com.anythink.core.api;

public class ATAdInfo {
}

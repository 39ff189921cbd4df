// Stand-in for the TopOn (AnyThink) ad SDK's ATNetworkConfirmInfo (download confirmation of an ad);
// no ad ever fills in this stand-in, so none is made.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}

// Stand-in for the script host's container component (the host program is not rebuilt).
package io.dcloud.feature.uniapp.ui.component;

public class AbsVContainer {
}

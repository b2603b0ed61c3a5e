// Stand-in for the script host's component data (the host program is not rebuilt).
package io.dcloud.feature.uniapp.ui.action;

public class AbsComponentData {
}

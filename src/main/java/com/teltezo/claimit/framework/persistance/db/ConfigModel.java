package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

/**
 * The participant's config row: names, UUID and the help-desk entries as a JSON array of
 * HelpDeskModel.
 */
public class ConfigModel extends BaseRXModel {

    /**
     * Auto-assigned on insert; zero means not yet saved.
     */
    public int id;
    public String firstName;
    public String lastName;
    public String UUID;
    /**
     * JSON array text of HelpDeskModel; null until setHelp is called.
     */
    public String help;

    public ConfigModel() {
    }

    /**
     * Leaves id 0 and help null; the insert assigns the id.
     */
    public ConfigModel(String firstName, String lastName, String uuid) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.UUID = uuid;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }
}

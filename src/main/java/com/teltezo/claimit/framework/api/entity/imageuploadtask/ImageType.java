package com.teltezo.claimit.framework.api.entity.imageuploadtask;

/**
 * One chart option of an image-upload task; no field is read by the app.
 */
public class ImageType {
}

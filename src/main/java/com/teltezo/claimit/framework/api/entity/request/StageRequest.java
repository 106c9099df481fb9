package com.teltezo.claimit.framework.api.entity.request;

/**
 * One stage of an upload; the app always sends an empty list.
 */
public class StageRequest {
}

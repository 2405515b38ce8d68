package com.lanmezo.sfnetworkinglib.networking.models.response;

/**
 * Reply of the aloha plans call; nothing reads more than its status.
 */
public class AlohaPlansResponse extends BaseResponse {
}

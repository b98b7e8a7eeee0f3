// Stand-in for Aliyun's device-risk SecurityToken: the result code (10000 = ok) and the token.
package net.security.device.api;

public class SecurityToken {

    public int code;
    public String token;
}

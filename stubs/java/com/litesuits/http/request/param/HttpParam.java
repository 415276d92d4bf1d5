// Stand-in for lite-http's HttpParam: marker for beans that can be sent as request parameters.
package com.litesuits.http.request.param;

public interface HttpParam {
}

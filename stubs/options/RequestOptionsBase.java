// Stand-in for Glide's BaseRequestOptions: how a loaded image is fitted.
package options;

import transform.CropTransformation;
import transform.ScaleStrategy;

public abstract class RequestOptionsBase {
    public ScaleStrategy strategy;
    public CropTransformation transformation;

    public RequestOptionsBase transform(ScaleStrategy strategy, CropTransformation transformation) {
        this.strategy = strategy;
        this.transformation = transformation;
        return this;
    }
}
